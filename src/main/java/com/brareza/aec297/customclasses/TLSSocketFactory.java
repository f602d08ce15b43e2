/*
 * Wraps the default TLS socket factory so that every socket it creates has all of its supported
 * TLS protocols enabled. Each createSocket overload delegates to the wrapped factory and passes
 * the result through configure. configure logs the enabled protocols and cipher suites.
 */
package com.brareza.aec297.customclasses;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class TLSSocketFactory extends SSLSocketFactory {

  private SSLSocketFactory socketFactory;

  public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    // Passing nulls to init uses the default key managers, the default trust managers and the
    // default SecureRandom.
    SSLContext sslContext = SSLContext.getInstance("TLS");

    sslContext.init(null, null, null);
    socketFactory = sslContext.getSocketFactory();
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return socketFactory.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return socketFactory.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    // The cast relies on the delegate, which comes from an SSLContext, returning SSLSocket
    // instances.
    return configure((SSLSocket) socketFactory.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return configure((SSLSocket) socketFactory.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return configure((SSLSocket)socketFactory.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return configure((SSLSocket)socketFactory.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return configure((SSLSocket) socketFactory.createSocket(address, port, localAddress, localPort));
  }


  // Enables every TLS protocol the socket supports and keeps the platform's default cipher suites
  private SSLSocket configure(SSLSocket s) {
    String[] protocols = tlsProtocols(s.getSupportedProtocols());
    // If no supported protocol starts with "TLS", the delegate's defaults stay enabled, since an
    // empty array is never set.
    if (protocols.length > 0) {
      s.setEnabledProtocols(protocols);
    }

    for (String protocol : s.getEnabledProtocols()) {
      GC.monitorLog("Enable Protocol: " + protocol);
    }

    for (String ciphersuits : s.getEnabledCipherSuites()) {
      GC.monitorLog("Enable CipherSuite: " + ciphersuits);
    }
    return s;
  }

  /**
   * Keeps the non-null entries that start with "TLS", in their original order: {SSLv3, TLSv1,
   * TLSv1.2} gives {TLSv1, TLSv1.2}.
   */
  private static String[] tlsProtocols(String[] supported) {
    List<String> result = new ArrayList<>();
    for (String protocol : supported) {
      if (protocol != null && protocol.startsWith("TLS")) {
        result.add(protocol);
      }
    }
    return result.toArray(new String[0]);
  }
}
