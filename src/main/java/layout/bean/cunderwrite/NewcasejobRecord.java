/*
 * Stateless converter: getRecord sends the bean and its layout name to BeanRecord.toRecord, and
 * getNewcasejobBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NewcasejobBean and a Record of newcasejob@cunderwrite.
public class NewcasejobRecord {
	public static Record getRecord(NewcasejobBean bean) {
		return BeanRecord.toRecord(bean, "newcasejob@cunderwrite");
	}

	public static NewcasejobBean getNewcasejobBean(Record record) {
		return (NewcasejobBean) BeanRecord.toBean(record, NewcasejobBean.class);
	}
}
