package unnamed

/** R8-merged holder of outlines; here the string one of the OkHttp copy. */
object p62 {
    @JvmStatic
    fun h(first: Int, second: Int, prefix: String, infix: String): String = prefix + first + infix + second
}
