/*
 * Describes a screen to open through the PRESENT state: the target activity class, String extras,
 * intent flags, and whether the current screen then finishes.
 */
package com.jm.ef.store_lib.base;

import java.util.HashMap;
import java.util.List;

public class PagePresentEntity {
    public PagePresentEntity(Class mainClass,HashMap<String,String> params,List<Integer> flags,boolean closeSelf){
        this.ClassName=mainClass;
        this.Params=params;
        this.flags=flags;
        this.finishSelf=closeSelf;
    }

    public Class ClassName;
    public HashMap<String,String> Params;
    public List<Integer> flags;
    public Boolean finishSelf;
}
