/*
 * Reads UML sequence-diagram models by collecting every Interaction under a package, picking the
 * lifelines of an interaction marked by a given stereotype or keyword, and finding the message
 * sent or received at a fragment on a lifeline. Lifeline selection checks the lifeline itself
 * first, then the Property it represents, then that property's type. The class holds no state.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.ReceiveOperationEvent;
import org.eclipse.uml2.uml.SendOperationEvent;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;

public class Uml2SDUtil {

	/**
	 * Returns the fragment's message only when the fragment is a MessageOccurrenceSpecification
	 * with a message, its event is a SendOperationEvent, and the lifeline covers it. Any other
	 * input, including null, gives null.
	 */
	public static Message getSendMessage(Lifeline lfln, Object fragment) {
		List events = lfln.getCoveredBys();

		if (fragment instanceof MessageOccurrenceSpecification) {

			MessageOccurrenceSpecification msgOccur = (MessageOccurrenceSpecification) fragment;
			if (msgOccur.getMessage() != null
					&& msgOccur.getEvent() instanceof SendOperationEvent
					&& events.contains(fragment))
				return msgOccur.getMessage();
		}
		return null;
	}

	/**
	 * Applies the same checks as getSendMessage, except that the event must be a
	 * ReceiveOperationEvent.
	 */
	public static Message getRecvMessage(Lifeline lfln, Object fragment) {
		List events = lfln.getCoveredBys();
		if (fragment instanceof MessageOccurrenceSpecification) {

			MessageOccurrenceSpecification msgOccur = (MessageOccurrenceSpecification) fragment;
			if (msgOccur.getMessage() != null
					&& msgOccur.getEvent() instanceof ReceiveOperationEvent
					&& events.contains(fragment))
				return msgOccur.getMessage();
		}
		return null;
	}

	public static String getMessageClass(Message msg) {
		// The message must have a signature; the result is that signature's toString text.
		return msg.getSignature().toString();
	}

	/**
	 * Returns an empty array when no lifeline in the interaction matches.
	 */
	public static Lifeline[] getTesters(Interaction interaction,
			String tstStereotype) {
		Lifeline[] tester = getStereotypedLifelines(interaction, tstStereotype);
		if (tester == null)
			return null;
		return tester;
	}

	public static Interaction[] buildMethodSequences(
			org.eclipse.uml2.uml.Package model) {
		List<Interaction> interactsList = getInteractions(model);

		Interaction[] interacts = interactsList
				.toArray(new Interaction[interactsList.size()]);

		return interacts;
	}

	private static List<Interaction> getInteractions(
			org.eclipse.uml2.uml.Package model) {
		List<Interaction> interactions = new ArrayList<Interaction>();

		// allOwnedElements walks ownership at every depth, so interactions in nested packages are
		// collected too, in iteration order.
		Iterator iter = model.allOwnedElements().iterator();

		while (iter.hasNext()) {
			Object element = iter.next();

			if (element instanceof Interaction)
				interactions.add((Interaction) element);
		}

		return interactions;
	}

	/**
	 * Only NamedElement objects are examined; applied stereotype names are compared ignoring case.
	 */
	private static boolean hasAppliedStereotype(Object object, String stereotype) {
		if (object instanceof NamedElement) {
			Iterator stereotypesIter = ((Element) object).getAppliedStereotypes()
					.iterator();
			while (stereotypesIter.hasNext()) {
				String stereotypeName = ((Stereotype) stereotypesIter.next())
						.getName();
				if (stereotypeName.equalsIgnoreCase(stereotype))
					return true;
			}
		}
		return false;
	}

	private static Lifeline[] getStereotypedLifelines(Interaction interaction,
			String stereotype) {
		Iterator it1 = interaction.getLifelines().iterator();
		List<Lifeline> lns = new ArrayList<Lifeline>();

		while (it1.hasNext()) {
			Lifeline ln = (Lifeline) it1.next();
			// Keywords are tried as given, in lower case and in upper case. For example, "Tester"
			// matches a keyword of "tester" or "TESTER" but not "TeSter", while stereotype names
			// match in any case.
			if (ln.hasKeyword(stereotype)
					|| ln.hasKeyword(stereotype.toLowerCase())
					|| ln.hasKeyword(stereotype.toUpperCase())
					|| hasAppliedStereotype(ln, stereotype)
					|| hasAppliedStereotype(ln, stereotype.toLowerCase())
					|| hasAppliedStereotype(ln, stereotype.toUpperCase()))
				lns.add(ln);
			else if (ln.getRepresents() instanceof Property) {
				// Otherwise the match falls back to the represented element, when it is a
				// Property. A lifeline whose property and type both match is added once.
				Property pr = (Property) ln.getRepresents();
				if (pr.hasKeyword(stereotype)
						|| pr.hasKeyword(stereotype.toLowerCase())
						|| pr.hasKeyword(stereotype.toUpperCase()))
					lns.add(ln);
				// The type is consulted only when the property did not match, so a lifeline is
				// never added twice.
				Type type = pr.getType();
				if (type != null && !lns.contains(ln)
						&& (type.hasKeyword(stereotype)
								|| type.hasKeyword(stereotype.toLowerCase()) || type
								.hasKeyword(stereotype.toUpperCase())))
					lns.add(ln);
			}

		}

		return lns.toArray(new Lifeline[lns.size()]);
	}
}
