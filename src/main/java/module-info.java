/**
 * Expression language module that needs the dynamic labels and utilities modules and exports its
 * root package only.
 */
module snitch.monitor.language {
    requires snitch.labels.dynamic;
    requires snitch.utils;

    exports snitch.monitor.language;
}
