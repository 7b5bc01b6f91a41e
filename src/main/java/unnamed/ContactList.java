package unnamed;

import java.util.ArrayList;

/**
 * The annotated fields and methods of a class.
 */
public class ContactList extends ArrayList<MemberContact> {
}
