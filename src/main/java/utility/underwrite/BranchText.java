package utility.underwrite;

/**
 * Texts of the underwriting check messages as shown to a consult (branch) user; CheckCondition
 * pairs it with MessageID through CText. Same texts as MessageText.
 */
public class BranchText extends MessageText
{
}
