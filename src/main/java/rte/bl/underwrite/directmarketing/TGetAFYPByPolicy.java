/*
 * Declares a class whose constructor is empty and whose main only creates an instance.
 */
package rte.bl.underwrite.directmarketing;

class TGetAFYPByPolicy {
  TGetAFYPByPolicy() {
  }

  public static void main(String[] args) {
    new TGetAFYPByPolicy();
  }

}
