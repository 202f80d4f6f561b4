package app.chain.store;

public interface ChainService {
}
