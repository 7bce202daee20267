package parsing

/** A token read by a parser; callers turn it into text. */
interface Token
