/*
 * Implements the TaskUsr entry point execute(user, data), but both the constructor and execute
 * throw an Error, so the three premium fields are never assigned and no Result is returned.
 */
package rte.bl.underwrite.directmarketing;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

public class CheckPayPremium implements TaskUsr {
	private CalOrdPayPremium calOrd;
	private CalWhlPayPremium calWhl;
	private CalIndPayPremium calInd;
	
	public CheckPayPremium(){
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tGetAuthorizePayPremium cannot be resolved to a type\n\tGetAuthorizePayPremium cannot be resolved to a type\n");
	}
	
	public Result execute(UserInfo user, Object data){
		throw new Error("Unresolved compilation problems: \n\tGetAuthorizePayPremium cannot be resolved to a type\n\tGetAuthorizePayPremium cannot be resolved to a type\n");
	}
}
