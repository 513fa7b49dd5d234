/*
 * Passes args[0] and false to UpdateRP.updateByPolicyNo, then prints the result or the exception
 * message.
 */
package rte.bl.underwrite.master;

class InsertNewCaseRP {
	public static void main(String[] args) {
		try {
			UpdateRP updateRp = new UpdateRP();
			boolean stmt = updateRp.updateByPolicyNo(args[0],false);
			System.out.println("insert rp = "+stmt);
		} catch (Exception e) {
			System.out.println("E - "+e.getMessage());
		}
	}
}
