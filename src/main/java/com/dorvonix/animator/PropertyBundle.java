package com.dorvonix.animator;

import java.util.ArrayList;

/**
 * The properties one running animator drives: their bits ORed into propertyMask, and one
 * PropertyOperation each.
 */
class PropertyBundle {
    int propertyMask;
    ArrayList operations;

    PropertyBundle(int propertyMask, ArrayList operations) {
        this.propertyMask = propertyMask;
        this.operations = operations;
    }

    /**
     * Takes the property away from this animator, so it no longer sets it.
     *
     * @return true if this animator was driving the property
     */
    boolean cancel(int property) {
        if ((propertyMask & property) != 0 && operations != null) {
            int count = operations.size();
            for (int i = 0; i < count; ++i) {
                PropertyOperation op = (PropertyOperation) operations.get(i);
                if (op.property == property) {
                    operations.remove(i);
                    propertyMask &= ~property;
                    return true;
                }
            }
        }
        return false;
    }
}
