// Stands in for the host program's API: the rule that the host hands to a migration tool.
package at.tuwien.hoppla.client.api.datamodel;

public class PARule
{
}
