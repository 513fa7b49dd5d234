/*
 * Entry point that only constructs TestMail; its constructor prints only if an exception is
 * caught.
 */
package rte.bl.underwrite.directmarketing;

class TestMail {

	 TestMail(){
		try{

		}catch(Exception e){
			System.out.println("ERRR "+e.getMessage());
		}
	 }
	 
	 public static void main(String[] ss){
		 
		 new TestMail();
	 }
}
