/*
 * Shows two ways to copy an object: clone copies it field by field, while deepClone round-trips it
 * through Java serialization.
 */
package com.smart.sxb.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable, so deepClone can copy this class through an object stream.
 */
public class TestData implements Cloneable, Serializable {
    //浅克隆
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Because the class implements Cloneable, Object.clone returns a field-for-field copy
        // instead of throwing, and any referenced objects are shared, not copied.
        return super.clone();
    }

    //深克隆
    public Object deepClone() throws IOException, ClassNotFoundException {
        //将对象写到流里
        ByteArrayOutputStream bao=new ByteArrayOutputStream();
        ObjectOutputStream oos=new ObjectOutputStream(bao);
        // Writes this object and everything it references into the buffer; a referenced object
        // that is not Serializable makes this throw NotSerializableException.
        oos.writeObject(this);
        //从流里读回来
        ByteArrayInputStream bis=new ByteArrayInputStream(bao.toByteArray());
        ObjectInputStream ois=new ObjectInputStream(bis);
        // Reading the bytes back builds new objects, so the result shares no references with the
        // source; the caller must cast the returned Object.
        return ois.readObject();
    }
}
