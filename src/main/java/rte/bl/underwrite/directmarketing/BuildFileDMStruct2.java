/*
 * Both the main entry point and the package-private constructor throw java.lang.Error as soon as
 * they run, so neither call ever finishes.
 */
package rte.bl.underwrite.directmarketing;

public class BuildFileDMStruct2
{
   public static void main(String[] args)
   {
      throw new Error("Unresolved compilation problem: \n");
   }
   
   BuildFileDMStruct2()
   {
      throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
   }
}
