package com.google.api2;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read view shared by message and builder; getRules takes indexes below getRulesCount.
 */
public interface HttpOrBuilder extends MessageOrBuilder {
  boolean getFullyDecodeReservedExpansion();

  HttpRule getRules(int index);

  int getRulesCount();

  List<HttpRule> getRulesList();

  HttpRuleOrBuilder getRulesOrBuilder(int index);

  List<? extends HttpRuleOrBuilder> getRulesOrBuilderList();
}
