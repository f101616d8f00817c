package viewmodelfactory;

/** The entry point through which a Hilt activity reaches its view-model factory's parts. */
public interface FactoryEntryPoint {
}
