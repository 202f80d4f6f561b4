package app.chain.store;

public class ChainServiceImpl implements ChainService {
}
