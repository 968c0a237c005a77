package sink;

/** Where a constraint controller's tracking sends each new state (the producer scope it runs in). */
public interface StateSink {
}
