/*
 * The constructor and main both throw an Error immediately, so no instance is built and user and
 * policyData are never set.
 */
package rte.bl.underwrite.directmarketing;

import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

class SMSSpecialPayCode {
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

	UserInfo user;
	PolicyData policyData;

	SMSSpecialPayCode(String code) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
}
