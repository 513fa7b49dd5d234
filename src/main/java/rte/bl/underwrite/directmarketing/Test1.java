/*
 * Constructing Test1 calls System.exit(0), so running main ends the process at once.
 */
package rte.bl.underwrite.directmarketing;

class Test1 {

	Test1(){
		
		try{
			System.exit(0);
			
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
		
	}
	
    public static void main(String[] ss) {
		Test1 test = new Test1();
	}
}
