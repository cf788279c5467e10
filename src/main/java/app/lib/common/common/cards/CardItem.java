package app.lib.common.common.cards;

/** One card of a card list. */
public class CardItem {
}
