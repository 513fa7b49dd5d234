/*
 * Static helpers that hand a PaycodeseqBean to BeanRecord under the layout name
 * paycodeseq@cunderwrite, and turn a Record back into that bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PaycodeseqBean and a Record of paycodeseq@cunderwrite.
public class PaycodeseqRecord {
	public static Record getRecord(PaycodeseqBean bean) {
		return BeanRecord.toRecord(bean, "paycodeseq@cunderwrite");
	}

	public static PaycodeseqBean getPaycodeseqBean(Record record) {
		return (PaycodeseqBean) BeanRecord.toBean(record, PaycodeseqBean.class);
	}
}
