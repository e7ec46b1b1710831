/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.talvelor.ui.cover.cards;

public abstract class ViewHolderBase {
}
