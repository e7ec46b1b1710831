/*
 * Ad card group whose item list starts with two fresh ScreenSaverUtils entries, ranked by
 * importance 1 and 2.
 */
package com.drarivik.screensavernew.business.type;

import com.drarivik.screensavernew.ScreenSaverUtils;

public class DualAdCardGroup extends AdCardGroup {

    public DualAdCardGroup() {
        ScreenSaverUtils adCard = new ScreenSaverUtils();

        adCard.setImportance(1);
        items.add(adCard);

        adCard = new ScreenSaverUtils();
        adCard.setImportance(2);
        items.add(adCard);
    }

}
