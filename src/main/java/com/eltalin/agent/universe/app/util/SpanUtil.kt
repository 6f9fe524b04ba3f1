package com.eltalin.agent.universe.app.util

/** Text colouring; SpanHighlighter does the work. */
object SpanUtil {

    /** Which matches of a key are coloured; the order is the one SpanHighlighter switches on. */
    enum class Which { FIRST, LAST, ALL }
}
