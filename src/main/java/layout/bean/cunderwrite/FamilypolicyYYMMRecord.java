/*
 * Delegates to BeanRecord with the layout name "familypolicyYYMM@cunderwrite", passed exactly as
 * written with YYMM included, and casts the read result to FamilypolicyYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FamilypolicyYYMMBean and a Record of familypolicyYYMM@cunderwrite.
public class FamilypolicyYYMMRecord {
	public static Record getRecord(FamilypolicyYYMMBean bean) {
		return BeanRecord.toRecord(bean, "familypolicyYYMM@cunderwrite");
	}

	public static FamilypolicyYYMMBean getFamilypolicyYYMMBean(Record record) {
		return (FamilypolicyYYMMBean) BeanRecord.toBean(record, FamilypolicyYYMMBean.class);
	}
}
