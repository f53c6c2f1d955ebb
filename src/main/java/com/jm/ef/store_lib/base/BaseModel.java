/*
 * An empty abstract base type. Subclasses supply all of its members.
 */
package com.jm.ef.store_lib.base;

public abstract class BaseModel {
}
