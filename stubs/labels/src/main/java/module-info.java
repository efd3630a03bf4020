/**
 * Stand-in for the module snitch.labels.dynamic: only what snitch.monitor.language calls.
 */
module snitch.labels.dynamic {
    exports snitch.labels;
}
