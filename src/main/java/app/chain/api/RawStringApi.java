/*
 * Four text-fetching calls; ChainServiceImpl implements each one as an uncached GET that returns
 * the body as a String.
 */
package app.chain.api;

import rx.Observable;

public interface RawStringApi {

    Observable<String> fetchRawText(String operator);

    Observable<String> fetchPrefixedText(String operator, String ur);

    Observable<String> fetchSuffixedText(String operator, String ur);

    Observable<String> fetchUrlText(String url);
}
