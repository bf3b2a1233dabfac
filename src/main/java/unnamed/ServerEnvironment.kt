/*
 * Names are matched exactly when read back, so renaming a constant makes stored values fall back
 * to PROD.
 */
package unnamed

/**
 * The server the account lives on. Its name is stored under the "environment" preference; every environment but
 * PROD puts "test." before the region's host.
 */
enum class ServerEnvironment {
    PROD,
    TEST,
}
