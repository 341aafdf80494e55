// Stand-in for the platform (see README): base of the HR bill validators.
package kd.hr.hbp.opplugin.validator;

public class HRCoreBaseBillValidator extends HRDataBaseValidator {
}
