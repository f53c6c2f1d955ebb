// Stands in for EasyNavigation's Anim: the animation a tab icon plays when it is selected.
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
