package unnamed;

/** The index lookup that MultiFunction kind 20 calls with the index it is given. */
public interface IndexLookup {
    Object lookup(Integer index);
}
