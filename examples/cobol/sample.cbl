      * Sample program for the COBOL layer example; the subset it
      * reads is told in CobolExample's class comment.
       IDENTIFICATION DIVISION.
       PROGRAM-ID. PAYROLL.
       DATA DIVISION.
       WORKING-STORAGE SECTION.
       01 HOURS     PIC 9(3).
       01 RATE      PIC 9(3).
       01 GROSS     PIC 9(5).
       01 TAX       PIC 9(5).
       01 NET       PIC 9(5).
       PROCEDURE DIVISION.
       START-UP.
           ACCEPT HOURS
           MOVE 12 TO RATE
           PERFORM COMPUTE-PAY
           PERFORM REPORT-PAY
           STOP RUN.
       COMPUTE-PAY.
           COMPUTE GROSS = HOURS * RATE
           IF GROSS > 400
              COMPUTE TAX = GROSS / 5
           ELSE
              MOVE 0 TO TAX
           END-IF
           COMPUTE NET = GROSS - TAX.
       REPORT-PAY.
           DISPLAY GROSS
           DISPLAY NET.
