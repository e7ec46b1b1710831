package com.drarivik.screensavernew.business.type;

import com.drarivik.screensavernew.CMSAdCard;

/**
 * Always holds exactly two cards, created here with importance 1 and then 2. Callers may rely on
 * that order.
 */
public class DualAdCardGroup extends AdCardGroup {

    public DualAdCardGroup() {
        CMSAdCard adCard = new CMSAdCard();

        adCard.setImportance(1);
        items.add(adCard);

        adCard = new CMSAdCard();
        adCard.setImportance(2);
        items.add(adCard);
    }

}
