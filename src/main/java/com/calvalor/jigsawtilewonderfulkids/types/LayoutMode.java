/*
 * Layout variants: HA narrows thumbnails, and KA turns off cache-only loading for solved
 * thumbnails.
 */
package com.calvalor.jigsawtilewonderfulkids.types;

public enum LayoutMode
{
    AE,
    HA,
    KA;
}
