/*
 * Frame subclass holding a remote flag and a BraSales reference; its constructor and every method
 * throw an Error when invoked, so no instance can be created and main never returns normally.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mframe;

import utility.branch.sales.BraSales;

public class GetDetailSM extends Mframe
{
    boolean remote;
    BraSales bs;

    GetDetailSM() {
        super();
    	if(true) throw new Error("Unresolved compilation problem: \n\tThe import underwrite cannot be resolved\n"); 
    }
    void createOutputFile() throws java.lang.Exception { throw new Error("Unresolved compilation problem: \n"); }

    String getSex(String sex) { throw new Error("Unresolved compilation problem: \n"); }

    public static void main(String[] args) { throw new Error("Unresolved compilation problem: \n"); }
}
