/**
 * Stand-in for the module snitch.utils: only what snitch.monitor.language calls.
 */
module snitch.utils {
    exports snitch.utils;
}
