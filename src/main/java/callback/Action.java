package callback;

/** An action run with the clicked view (a function of one argument). */
public interface Action extends q9.l_2 {
}
