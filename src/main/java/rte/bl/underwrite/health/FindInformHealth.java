/*
 * Every constructor and method here throws java.lang.Error with a fixed message as soon as it is
 * entered, so the class cannot be instantiated and none of its members returns a value. Error is
 * not a subclass of Exception, so code that catches only Exception, as the result and main methods
 * of the other classes in this package do, lets it propagate. Unlike those classes it extends no
 * base class, although it declares paramOK and result with the same signatures.
 */
package rte.bl.underwrite.health;

import java.util.Vector;

public class FindInformHealth
{
    /**
     * Throws on every construction, so the instance methods below cannot be reached through new
     * FindInformHealth().
     */
    public FindInformHealth() {
        throw new Error("Unresolved compilation problems: \n\tThe import layout.bean cannot be resolved\n\tThe import layout.bean cannot be resolved\n\tThe import layout.bean cannot be resolved\n\tThe import layout.bean cannot be resolved\n\tThe import layout.bean cannot be resolved\n\tThe import layout.bean cannot be resolved\n\tThe import manit cannot be resolved\n\tThe import utility cannot be resolved\n\tThe import utility cannot be resolved\n\tThe import utility cannot be resolved\n\tThe import utility cannot be resolved\n\tThe import rte.bl.underwrite.datarequest cannot be resolved\n\tThe import rte.bl.underwrite.datarequest cannot be resolved\n\tThe import rte.bl.underwrite.datarequest cannot be resolved\n\tThe import rte.bl.underwrite.datarequest cannot be resolved\n\tThe import rte.bl.underwrite.datarequest cannot be resolved\n\tThe import rte.bl.underwrite.medinform cannot be resolved\n\tMrteUsr cannot be resolved to a type\n\tCbranchCenter cannot be resolved to a type\n\tCbranchCenter cannot be resolved to a type\n\tCunderwriteCenter cannot be resolved to a type\n\tCunderwriteCenter cannot be resolved to a type\n\tNewTransactionClient cannot be resolved to a type\n\tNewTransactionClient cannot be resolved to a type\n\tRecord cannot be resolved to a type\n\tRecord cannot be resolved to a type\n\tM cannot be resolved\n\tNbapplicationBean cannot be resolved to a type\n\tuser cannot be resolved to a variable\n\tRecord cannot be resolved to a type\n\tNbapplicationRecord cannot be resolved\n\tMatchappBean cannot be resolved to a type\n\tuser cannot be resolved to a variable\n\tRecord cannot be resolved to a type\n\tMatchappRecord cannot be resolved\n\tDateInfo cannot be resolved\n\tUbookYYYYBean cannot be resolved to a type\n\tuser cannot be resolved to a variable\n\tRecord cannot be resolved to a type\n\tUbookYYYYRecord cannot be resolved\n\tuser cannot be resolved to a variable\n\tUbookYYYYRecord cannot be resolved\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tXTempList cannot be resolved to a type\n\tSelectBookdetailYYYYCunderwrite cannot be resolved to a type\n\tSelectBookdetailYYYYCunderwrite cannot be resolved to a type\n\tSelectInformhealthYYYYCunderwrite cannot be resolved to a type\n\tSelectInformhealthYYYYCunderwrite cannot be resolved to a type\n\tM cannot be resolved\n\tM cannot be resolved\n\tM cannot be resolved\n\tXTempList cannot be resolved to a type\n\tXTempList cannot be resolved to a type\n\tutility cannot be resolved\n\tM cannot be resolved\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tXTempList cannot be resolved to a type\n\tMdConvert cannot be resolved to a type\n\tMdConvert cannot be resolved to a type\n\tM cannot be resolved\n\tM cannot be resolved\n");
    }

    /**
     * Throws Error instead of returning a boolean, so a caller validating a parameter gets an
     * Error rather than a rejection.
     */
    public boolean paramOK(Object o) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Throws before looking at its argument; the declared Exception is never thrown, only Error.
     */
    public Object result(Object o) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Throws at once with no catch around it, so running the class from the command line ends with
     * the Error reported by the JVM.
     */
    public static void main(String[] args) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Throws without reading bookNo, so no Vector is ever returned to a caller.
     */
    Vector findInformHealth(String bookNo)
    throws Exception {
        throw new Error("Unresolved compilation problems: \n\tCbranchCenter cannot be resolved to a type\n\tCbranchCenter cannot be resolved to a type\n\tCunderwriteCenter cannot be resolved to a type\n\tCunderwriteCenter cannot be resolved to a type\n\tNewTransactionClient cannot be resolved to a type\n\tNewTransactionClient cannot be resolved to a type\n\tRecord cannot be resolved to a type\n\tRecord cannot be resolved to a type\n\tM cannot be resolved\n\tNbapplicationBean cannot be resolved to a type\n\tuser cannot be resolved to a variable\n\tRecord cannot be resolved to a type\n\tNbapplicationRecord cannot be resolved\n\tMatchappBean cannot be resolved to a type\n\tuser cannot be resolved to a variable\n\tRecord cannot be resolved to a type\n\tMatchappRecord cannot be resolved\n\tDateInfo cannot be resolved\n\tUbookYYYYBean cannot be resolved to a type\n\tuser cannot be resolved to a variable\n\tRecord cannot be resolved to a type\n\tUbookYYYYRecord cannot be resolved\n\tuser cannot be resolved to a variable\n\tUbookYYYYRecord cannot be resolved\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tXTempList cannot be resolved to a type\n\tSelectBookdetailYYYYCunderwrite cannot be resolved to a type\n\tSelectBookdetailYYYYCunderwrite cannot be resolved to a type\n\tSelectInformhealthYYYYCunderwrite cannot be resolved to a type\n\tSelectInformhealthYYYYCunderwrite cannot be resolved to a type\n\tM cannot be resolved\n\tM cannot be resolved\n\tM cannot be resolved\n\tXTempList cannot be resolved to a type\n\tXTempList cannot be resolved to a type\n\tutility cannot be resolved\n\tM cannot be resolved\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tSelectUbookYYYYCunderwrite cannot be resolved to a type\n\tXTempList cannot be resolved to a type\n\tMdConvert cannot be resolved to a type\n\tMdConvert cannot be resolved to a type\n\tM cannot be resolved\n\tM cannot be resolved\n");
    }
}
