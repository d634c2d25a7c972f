package orders

/**
 * Posted when the socket server refuses the shop's token (authError).
 */
class TokenExpiredEvent
