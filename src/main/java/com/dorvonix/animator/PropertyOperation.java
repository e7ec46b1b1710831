package com.dorvonix.animator;

/**
 * One property of a view animator: the property's bit, the value it starts from and the amount
 * it changes by over the whole animation.
 */
class PropertyOperation {
    final int property;
    final float fromValue;
    final float deltaValue;

    PropertyOperation(int property, float fromValue, float deltaValue) {
        this.property = property;
        this.fromValue = fromValue;
        this.deltaValue = deltaValue;
    }
}
