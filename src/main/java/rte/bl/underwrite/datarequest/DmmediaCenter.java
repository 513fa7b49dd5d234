/*
 * Holds no fields or methods beyond an empty public constructor.
 */
package rte.bl.underwrite.datarequest;

public class DmmediaCenter {

	public DmmediaCenter(){
	}

    }
