package app.orders

/**
 * Posted when the shop's status or its courier availability changed; it carries no data.
 */
class ShopStatusChangedEvent
