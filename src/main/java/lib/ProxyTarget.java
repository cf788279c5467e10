package lib;

/** The target FilterDefaultConfig hands to ProxyBase. */
public class ProxyTarget {
}
