package com.google.api2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf3.Any;
import com.google.protobuf3.AnyOrBuilder;

import java.util.List;

/**
 * Read view shared by the message and its builder; getContentTypeBytes gives getContentType as
 * UTF-8 bytes.
 */
public interface HttpBodyOrBuilder extends MessageOrBuilder {
  String getContentType();

  ByteString getContentTypeBytes();

  ByteString getData();

  Any getExtensions(int index);

  int getExtensionsCount();

  List<Any> getExtensionsList();

  AnyOrBuilder getExtensionsOrBuilder(int index);

  List<? extends AnyOrBuilder> getExtensionsOrBuilderList();
}
