/*
 * Calls DMUtility.getAllPremium for a fixed policy type, policy number and date, then prints the
 * size of the returned Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import utility.underwrite.DMUtility;

class TestUtility {
	
	public static void main(String[] args) {
		
		Vector vDetail = DMUtility.getAllPremium("O","90003293","25541201");
		System.out.println("vDetail size : "+vDetail.size());
		
	}
}
