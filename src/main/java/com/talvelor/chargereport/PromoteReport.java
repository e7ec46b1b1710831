/*
 * Builds the "kbd6_charge_promote_locker" report. It has no default fields, because setDefaults
 * only reaches the empty base version, so only card_type and infoc_type set here are sent. Byte
 * arguments are written in decimal, so (byte) -1 becomes "-1".
 */
package com.talvelor.chargereport;

public final class PromoteReport extends BaseReport {
    public PromoteReport() {
        super("kbd6_charge_promote_locker");
        super.setDefaults();
    }

    public final PromoteReport setCardType(byte cardType) {
        putParam("card_type", cardType + "");
        return this;
    }

    @Override
    public final void setDefaults() {
        super.setDefaults();
    }

    public final PromoteReport setInfocType(byte infocType) {
        putParam("infoc_type", infocType + "");
        return this;
    }
}
