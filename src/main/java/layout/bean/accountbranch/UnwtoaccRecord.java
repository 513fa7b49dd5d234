/*
 * Hands both directions to BeanRecord under the layout name unwtoacc@accountbranch, and casts the
 * object read back to UnwtoaccBean.
 */
package layout.bean.accountbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UnwtoaccBean and a Record of unwtoacc@accountbranch.
public class UnwtoaccRecord {
	public static Record getRecord(UnwtoaccBean bean) {
		return BeanRecord.toRecord(bean, "unwtoacc@accountbranch");
	}

	public static UnwtoaccBean getUnwtoaccBean(Record record) {
		return (UnwtoaccBean) BeanRecord.toBean(record, UnwtoaccBean.class);
	}
}
