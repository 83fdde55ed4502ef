// Stand-in for the Microsoft Clarity SDK (clarity), written for this project; not vendor code.
package com.microsoft.clarity;

public class ClarityConfig {
  final String projectId;

  public ClarityConfig(String projectId) { this.projectId = projectId; }
}
