package com.talvelor.ui.cover.cards;

/**
 * Base of the card binders, which fill a card's views from a message through static methods.
 */
public abstract class BaseItemBinder {
}
